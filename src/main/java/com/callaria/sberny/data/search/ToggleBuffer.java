/*
 * A station buffer with an enabled flag, false until set. The flag does not change the buffer's
 * contents.
 */
package com.callaria.sberny.data.search;

public final class ToggleBuffer extends StationBuffer {
	private boolean enabled = false;

	public ToggleBuffer(int size) {
		super(size);
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public final boolean isEnabled() {
		return this.enabled;
	}
}
