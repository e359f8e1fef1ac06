// Stand-in for LiteLoader's packet transformer. The real one rewrites the packet's process method
// to call a static handler instead; this one keeps the handler in a table that the stand-in
// packet's process method asks first.
package com.mumfrey.liteloader.transformers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class PacketTransformer {

	private static final Map<String, Method> handlers = new ConcurrentHashMap<String, Method>();

	private final String packetClass;
	private final String obfName;
	private final String handlerClass;
	private final String handlerMethod;

	protected PacketTransformer(String packetClass, String obfName, String handlerClass, String handlerMethod, int priority) {
		this.packetClass = packetClass;
		this.obfName = obfName;
		this.handlerClass = handlerClass;
		this.handlerMethod = handlerMethod;
	}

	/** Puts the handler in place of the packet's process method. */
	public void inject() {
		try {
			Class<?> packet = Class.forName("unnamed." + obfName);
			for (Method method : Class.forName(handlerClass).getMethods()) {
				Class<?>[] parameters = method.getParameterTypes();
				if (method.getName().equals(handlerMethod) && parameters.length == 2 && parameters[1] == packet) {
					handlers.put(packet.getName(), method);
					System.out.println("LiteLoader: " + packetClass + " (" + obfName + ") goes to " + handlerClass + "." + handlerMethod);
					notifyInjected();
					return;
				}
			}
		} catch (ClassNotFoundException e) {
		}
		notifyInjectionFailed();
	}

	/** Hands the packet to its handler, when one is in place. */
	public static boolean handle(Object packet, Object netHandler) {
		Method handler = handlers.get(packet.getClass().getName());
		if (handler == null)
			return false;
		try {
			handler.invoke(null, netHandler, packet);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		return true;
	}

	protected abstract void notifyInjected();

	protected abstract void notifyInjectionFailed();
}
