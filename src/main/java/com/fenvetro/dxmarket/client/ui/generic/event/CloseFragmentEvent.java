/*
 * Immutable event carrying four settings besides its source; every convenience constructor funnels
 * into the five-argument one, which fills unset values with false, null and -1.
 */
package com.fenvetro.dxmarket.client.ui.generic.event;

public class CloseFragmentEvent extends AbstractUIEvent {

	private final boolean clearStack;
	/**
	 * Only the three-argument boolean constructor and the five-argument one can set this; every
	 * other constructor passes false.
	 */
	private final boolean isStrictSource;
	/**
	 * Stays null unless a constructor that takes a tag name was used.
	 */
	private final String desiredFragmentTagName;
	/**
	 * Stays -1 unless the five-argument constructor or the tag, clearStack, action constructor
	 * supplied a value.
	 */
	private final int desiredFragmentAction;

	public CloseFragmentEvent(Object source, boolean clearStack) {
		this(source, clearStack, false, null , -1);
	}

	public CloseFragmentEvent(Object source, String desiredFragmentTagName) {
		this(source, false, false, desiredFragmentTagName, -1);
	}

	public CloseFragmentEvent(Object source, String desiredFragmentTagName, boolean clearStack) {
		this(source, clearStack, false, desiredFragmentTagName, -1);
	}

	public CloseFragmentEvent(Object source, String desiredFragmentTagName, boolean clearStack, int desiredFragmentAction) {
		this(source, clearStack, false, desiredFragmentTagName, desiredFragmentAction);
	}

	public CloseFragmentEvent(Object source, boolean clearStack, boolean isStrictSource) {
		this(source, clearStack, isStrictSource, null, -1);
	}

	public CloseFragmentEvent(Object source, boolean clearStack, boolean isStrictSource, String desiredFragmentTagName, int desiredFragmentAction) {
		super(source);
		this.clearStack = clearStack;
		this.isStrictSource = isStrictSource;
		this.desiredFragmentTagName = desiredFragmentTagName;
		this.desiredFragmentAction = desiredFragmentAction;
	}

	public int getDesiredFragmentAction() {
		return desiredFragmentAction;
	}

	public String getDesiredFragmentTagName() {
		return desiredFragmentTagName;
	}

	public boolean isClearStack() {
		return clearStack;
	}

	public boolean isStrictSource() {
		return isStrictSource;
	}

	@Override
	public boolean processBy(UIEventProcessor processor) {
		// Passes this with its static type, so the processor's CloseFragmentEvent overload is the
		// one that runs.
		return processor.process(this);
	}
}
