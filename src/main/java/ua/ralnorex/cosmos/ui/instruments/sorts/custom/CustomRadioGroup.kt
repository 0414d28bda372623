package ua.ralnorex.cosmos.ui.instruments.sorts.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.annotation.IdRes

/**
 * A radio group based on [LinearLayout] that also tracks radio buttons nested
 * in child layouts and supports a separate listener for the initial check.
 */
class CustomRadioGroup : LinearLayout {
    // holds the checked id; the selection is empty by default
    private var checkedId: Int = View.NO_ID
    // tracks children radio buttons checked state
    private var checkedStateTracker: CompoundButton.OnCheckedChangeListener? = null
    // when true, the checked state tracker discards events
    private var ignoreCheckChange = false
    // listener to register
    private var onCheckedChangeListener: OnCheckedChangeListener? = null
    /**
     * Once set, this takes every checked id change in place of onCheckedChangeListener.
     */
    private var onInitCheckedChangeListener: OnCheckedChangeListener? = null
    // `initChecked` is true once [setOnInitCheckedChangeListener] was called
    private var initChecked = false
    // forwards hierarchy events and hooks up added radio buttons
    private var passThroughListener: PassThroughHierarchyChangeListener? = null

    // the regular listener is not notified for the first checked id
    private var firstLayout = true

    interface OnCheckedChangeListener {
        /**
         * Called when the checked position of this group has changed.
         *
         * @param group the group in which the checked radio button has changed
         * @param checkedId the unique identifier of the newly checked radio button
         */
        fun onCheckedChanged(group: CustomRadioGroup, @IdRes checkedId: Int)
    }

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        checkedStateTracker = CheckedStateTracker()
        passThroughListener = PassThroughHierarchyChangeListener()
        // This calls super directly because the override below only hands listeners to the
        // pass-through one.
        super.setOnHierarchyChangeListener(passThroughListener)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // checks the appropriate radio button as requested in the XML file
        if (checkedId != View.NO_ID) {
            // Set around the programmatic check so the tracker doesn't treat it as a user change.
            ignoreCheckChange = true
            setChildCheckedState(checkedId, true)
            ignoreCheckChange = false
            setCheckedId(checkedId)
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (child is RadioButton) {
            // A checked button added later wins. The previous one is unchecked silently and the
            // new id is stored. This runs before super.addView, so the tracker isn't attached yet.
            if (child.isChecked) {
                ignoreCheckChange = true
                if (checkedId != View.NO_ID) {
                    setChildCheckedState(checkedId, false)
                }
                ignoreCheckChange = false
                setCheckedId(child.id)
            }
        }

        super.addView(child, index, params)
    }

    /**
     * Sets the checked state of the specified radio button.
     * @param id the id of the radio button
     * @param checked indicates if the radio button should be checked
     */
    private fun setChildCheckedState(
            @IdRes id: Int, checked: Boolean) {
        // findViewById searches the whole subtree, so radio buttons inside nested layouts are
        // found too.
        val checkedView = findViewById<View>(id)

        if (checkedView is RadioButton) {
            checkedView.isChecked = checked
        }
    }

    /**
     * Stores the checked id and notifies the init listener if one is set,
     * otherwise the regular listener once the first id has been stored.
     *
     * @param id the unique id of the checked radio button
     */
    private fun setCheckedId(@IdRes id: Int) {
        checkedId = id
        // initChecked is never reset. After setOnInitCheckedChangeListener, the regular listener
        // is never notified again, and firstLayout stays true.
        if (initChecked) {
            onInitCheckedChangeListener?.onCheckedChanged(this, id)
            return
        } else {
            // The first stored id, for example a button checked in XML, is not reported to the
            // regular listener.
            if (!firstLayout) {
                onCheckedChangeListener?.onCheckedChanged(this, id)
            }
        }
        firstLayout = false
    }

    /**
     * Register a callback to be invoked when the checked radio button
     * changes in this group.
     *
     * @param listener the callback to call on checked state change
     */
    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
    }

    /**
     * <p>Sets the init checked state listener of this radio group.
     * Once set, it receives every checked id change instead of the
     * regular listener.</p>
     *
     * @param listener the callback to call on checked state change
     */
    fun setOnInitCheckedChangeListener(listener: OnCheckedChangeListener?) {
        // The flag is set even for a null listener, which still silences the regular listener.
        initChecked = true
        onInitCheckedChangeListener = listener
    }

    /**
     * Hands the listener to the pass-through listener, which forwards
     * hierarchy events to it.
     */
    override fun setOnHierarchyChangeListener(listener: ViewGroup.OnHierarchyChangeListener) {
        passThroughListener?.setListener(listener)
    }

    /**
     * Unchecks the previously checked radio button and stores the id
     * of the newly checked one.
     */
    private inner class CheckedStateTracker : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            // prevents from infinite recursion
            if (ignoreCheckChange) {
                return
            }

            // The previous button's uncheck fires this tracker again. The flag makes that nested
            // call return early.
            ignoreCheckChange = true
            if (checkedId != View.NO_ID) {
                setChildCheckedState(checkedId, false)
            }
            ignoreCheckChange = false

            setCheckedId(buttonView.id)
        }
    }

    /**
     * <p>A pass-through listener acts upon the events and dispatches them
     * to another listener. This allows the radio group to set its own internal
     * hierarchy change listener without preventing the user to setup his.</p>
     */
    private inner class PassThroughHierarchyChangeListener :
            ViewGroup.OnHierarchyChangeListener {
        private var listener: ViewGroup.OnHierarchyChangeListener? = null

        override fun onChildViewAdded(parent: View, child: View) {
            // Walks the whole added subtree so nested radio buttons also report to the tracker.
            propagateListener(child)
            if (parent === this@CustomRadioGroup && child is RadioButton) {
                var id = child.id
                // generates an id if it's missing
                if (id == View.NO_ID) {
                    // A generated unique id lets checkedId find this button later through
                    // findViewById.
                    id = View.generateViewId()
                    child.id = id
                }
                child.setOnCheckedChangeListener(checkedStateTracker)
            }

            listener?.onChildViewAdded(parent, child)
        }

        fun propagateListener(child: View) {
            if (child is RadioButton) {
                if (child.id == View.NO_ID) {
                    child.id = View.generateViewId()
                }
                child.setOnCheckedChangeListener(checkedStateTracker)
            }

            // Recursion covers every nested ViewGroup level.
            if (child is ViewGroup && child.childCount != 0) {
                for (childIndex in 0 until child.childCount) {
                    propagateListener(child.getChildAt(childIndex))
                }
            }
        }

        override fun onChildViewRemoved(parent: View, child: View) {
            // Only direct RadioButton children have the tracker detached here.
            if (parent === this@CustomRadioGroup && child is RadioButton) {
                child.setOnCheckedChangeListener(null)
            }

            listener?.onChildViewRemoved(parent, child)
        }

        fun setListener(listener: ViewGroup.OnHierarchyChangeListener) {
            this.listener = listener
        }
    }
}
