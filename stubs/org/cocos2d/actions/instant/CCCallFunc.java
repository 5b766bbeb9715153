// Part of a stand-in for the 2D engine (no drawing): calls a public no-argument method by name.
package org.cocos2d.actions.instant;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CCCallFunc extends CCInstantAction {
	private final Object callTarget;
	private final Method method;

	private CCCallFunc(Object target, String selector) {
		callTarget = target;
		Method m = null;
		try {
			m = target.getClass().getMethod(selector);
			m.setAccessible(true);
		} catch (NoSuchMethodException e) {
			System.err.println("warning: no public method " + selector + "() in " + target.getClass().getName());
		}
		method = m;
	}

	public static CCCallFunc action(Object target, String selector) {
		return new CCCallFunc(target, selector);
	}

	@Override
	public void update(float t) {
		if (method == null) {
			return;
		}
		try {
			method.invoke(callTarget);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getTargetException();
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			if (cause instanceof Error) {
				throw (Error) cause;
			}
			throw new RuntimeException(cause);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
}
