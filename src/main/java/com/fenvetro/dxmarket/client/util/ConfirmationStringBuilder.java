/*
 * Base class for builders that turn untyped order parameters into confirmation text through a
 * given CharSequenceBuilder. Subclasses get the newLine text and an untyped helper object.
 */
package com.fenvetro.dxmarket.client.util;

public abstract class ConfirmationStringBuilder {
    protected String newLine = "\n";

    private Object builderHelper;

    protected ConfirmationStringBuilder(Object builderHelper){
        this.builderHelper = builderHelper;
    }

    public Object getBuilderHelper(){
        return builderHelper;
    }

    public abstract CharSequence getConfirmationString(Object orderParams, CharSequenceBuilder builder);
}
