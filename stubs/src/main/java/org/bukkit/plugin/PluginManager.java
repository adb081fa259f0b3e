// Stand-in of the server API, not the real server: only what the plug-in and the console use.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Calls each registered @EventHandler method whose parameter takes the event, in priority order.
 */
public class PluginManager {
	private record Handler(EventPriority priority, Method method, Listener listener) {
	}

	private final List<Handler> handlers = new ArrayList<Handler>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method m : listener.getClass().getMethods()) {
			EventHandler h = m.getAnnotation(EventHandler.class);
			if (h != null && m.getParameterCount() == 1) handlers.add(new Handler(h.priority(), m, listener));
		}
		handlers.sort(Comparator.comparing(Handler::priority));
	}

	public void callEvent(Event event) throws ReflectiveOperationException {
		for (Handler h : handlers) {
			// A handler's exception ends the call here; Bukkit logs it and runs the remaining
			// handlers.
			if (h.method().getParameterTypes()[0].isInstance(event)) h.method().invoke(h.listener(), event);
		}
	}
}
