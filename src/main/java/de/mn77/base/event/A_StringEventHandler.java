package de.mn77.base.event;

import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.error.Err;

import java.util.HashMap;
import java.util.function.Consumer;

/**
 * Handlers registered under a text key. Starting an event calls every handler of its key in the
 * order they were added.
 */
public abstract class A_StringEventHandler {

	private final HashMap<String, SimpleList<Consumer<Object>>> handlers = new HashMap<>();


	@SuppressWarnings("unchecked")
	protected void eventAdd(final String key, final Consumer<?> handler) {
		Err.ifNull(key, handler);
		this.handlers.computeIfAbsent(key, k -> new SimpleList<>()).add((Consumer<Object>)handler);
	}

	/**
	 * A key without handlers does nothing.
	 */
	protected void eventStart(final String key, final Object data) {
		final SimpleList<Consumer<Object>> list = this.handlers.get(key);
		if(list != null)
			for(final Consumer<Object> handler:list)
				handler.accept(data);
	}

}
