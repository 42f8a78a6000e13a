// Stands in for Forge.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class EventBus {
    private final ArrayList<Object> targets = new ArrayList<Object>();

    public void register(Object target) {
        targets.add(target);
    }

    // Calls each @SubscribeEvent method whose parameter type accepts the event.
    public void post(Object event) {
        for (Object target : targets) {
            // No priority order or cancel result, unlike Forge's bus.
            for (Method method : target.getClass().getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(target, event);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
