/*
 * Describes a parameter rule with two bounds and a default, each kept twice: as text in
 * firstBoundRule, secondBoundRule and defaultExpression, and as structured ParameterRuleBoundTO
 * and ParameterRuleExpressionTO objects. The text fields are package-private.
 * StringParameterRuleBuilder in the same package reads them directly to see which parts are
 * already set. The class joins the DiffableObject protocol for clone, diff/patch, equality and
 * read-only marking. Its serialization writes the text fields from protocol 36 on and the
 * structured fields only from 68 on. It also holds the operator, sign, variable-prefix and
 * delimiter strings that the builder emits.
 */
package com.fenvetro.dxmarket.api.order.validation;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ParameterRuleTO extends DiffableObject implements CustomSerializable {

    /**
     * These start as the shared EMPTY instances, never null, since setReadOnly calls through them
     * without a check.
     */
    private ParameterRuleBoundTO second_bound_;
    private ParameterRuleBoundTO first_bound_;

    private ParameterRuleExpressionTO default_expression_;

    /**
     * The text forms default to the empty string, and the builder's begin treats a zero-length
     * value as not yet set.
     */
    String firstBoundRule;

    String secondBoundRule;

    String defaultExpression;

    /**
     * Labels differ from field names: default_expression_ prints as defaultValueExpression, and
     * the bounds print as firstBound and secondBound.
     */
    public String toString() {
        return "ParameterRuleTO{" +
                "defaultExpression=" + defaultExpression +
                ", " + "defaultValueExpression=" + default_expression_ +
                ", " + "firstBound=" + first_bound_ +
                ", " + "firstBoundRule=" + firstBoundRule +
                ", " + "secondBound=" + second_bound_ +
                ", " + "secondBoundRule=" + secondBoundRule +
                ", " + super.toString() +
                '}';
    }

    public ParameterRuleBoundTO getFirstBound() {
        return first_bound_;
    }

    public ParameterRuleExpressionTO getDefaultExpression() {
        return default_expression_;
    }

    public ParameterRuleBoundTO getSecondBound() {
        return second_bound_;
    }


    /**
     * This method is overloaded with the structured form below. A bare null literal argument does
     * not compile, because neither String nor ParameterRuleExpressionTO is more specific. The
     * String form sets only the text field and leaves default_expression_ untouched.
     */
    public void setDefaultExpression(String expression) {
        checkReadOnly();
        checkIfNull(expression);
        this.defaultExpression = expression;
    }


    public void setDefaultExpression(ParameterRuleExpressionTO expression) {
        checkReadOnly();
        checkIfNull(expression);
        this.default_expression_ = expression;
    }

    public void setFirstBound(ParameterRuleBoundTO first_bound_) {
        checkReadOnly();
        checkIfNull(first_bound_);
        this.first_bound_ = first_bound_;
    }

    public void setFirstBoundRule(String firstBound) {
        checkReadOnly();
        checkIfNull(firstBound);
        this.firstBoundRule = firstBound;
    }

    public void setSecondBound(ParameterRuleBoundTO second_bound_) {
        checkReadOnly();
        checkIfNull(second_bound_);
        this.second_bound_ = second_bound_;
    }

    public void setSecondBoundRule(String secondBound) {
        checkReadOnly();
        checkIfNull(secondBound);
        this.secondBoundRule = secondBound;
    }

    protected Object cloneInternal() {
        ParameterRuleTO result = new ParameterRuleTO();
        copySelf(result);
        return result;
    }

    /**
     * The text fields start empty rather than null, which lets the builder's begin call length()
     * on them directly.
     */
    public ParameterRuleTO() {
        second_bound_ = ParameterRuleBoundTO.EMPTY;
        default_expression_ = ParameterRuleExpressionTO.EMPTY;
        first_bound_ = ParameterRuleBoundTO.EMPTY;
        this.firstBoundRule = "";
        this.secondBoundRule = "";
        this.defaultExpression = "";
    }

    /**
     * All six fields are copied by reference, so the clone shares its bound and expression objects
     * with this instance.
     */
    protected void copySelf(ParameterRuleTO res) {
        super.copySelf(res);
        res.second_bound_ = this.second_bound_;
        res.default_expression_ = this.default_expression_;
        res.first_bound_ = this.first_bound_;
        res.firstBoundRule = this.firstBoundRule;
        res.secondBoundRule = this.secondBoundRule;
        res.defaultExpression = this.defaultExpression;
    }

    /**
     * Each field is replaced by Util.diff of itself against the matching field of base. base must
     * be a ParameterRuleTO or the cast throws ClassCastException. patchImpl reverses this with
     * Util.patch over the same fields in the same order.
     */
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        ParameterRuleTO oldObj = (ParameterRuleTO)base;
        this.defaultExpression = (String)Util.diff(this.defaultExpression, oldObj.defaultExpression);
        this.default_expression_ = (ParameterRuleExpressionTO)Util.diff(this.default_expression_, oldObj.default_expression_);
        this.first_bound_ = (ParameterRuleBoundTO)Util.diff(this.first_bound_, oldObj.first_bound_);
        this.firstBoundRule = (String)Util.diff(this.firstBoundRule, oldObj.firstBoundRule);
        this.second_bound_ = (ParameterRuleBoundTO)Util.diff(this.second_bound_, oldObj.second_bound_);
        this.secondBoundRule = (String)Util.diff(this.secondBoundRule, oldObj.secondBoundRule);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        // The cast assumes super.equals already returned false for any object not of this class.
        ParameterRuleTO obj = (ParameterRuleTO)o;
        if (this.defaultExpression != null ? !this.defaultExpression.equals(obj.defaultExpression) : obj.defaultExpression != null) {
            return false;
        }
        if (this.default_expression_ != null ? !this.default_expression_.equals(obj.default_expression_) : obj.default_expression_ != null) {
            return false;
        }
        if (this.first_bound_ != null ? !this.first_bound_.equals(obj.first_bound_) : obj.first_bound_ != null) {
            return false;
        }
        if (this.firstBoundRule != null ? !this.firstBoundRule.equals(obj.firstBoundRule) : obj.firstBoundRule != null) {
            return false;
        }
        if (this.second_bound_ != null ? !this.second_bound_.equals(obj.second_bound_) : obj.second_bound_ != null) {
            return false;
        }
        if (this.secondBoundRule != null ? !this.secondBoundRule.equals(obj.secondBoundRule) : obj.secondBoundRule != null) {
            return false;
        }
        return (true);
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int hashCode() {
        // Covers the same six fields as equals, so equal rules hash alike.
        int result = 31 * super.hashCode() + (this.defaultExpression != null ? this.defaultExpression.hashCode() : 0);
        result = 31 * result + (this.default_expression_ != null ? this.default_expression_.hashCode() : 0);
        result = 31 * result + (this.first_bound_ != null ? this.first_bound_.hashCode() : 0);
        result = 31 * result + (this.firstBoundRule != null ? this.firstBoundRule.hashCode() : 0);
        result = 31 * result + (this.second_bound_ != null ? this.second_bound_.hashCode() : 0);
        result = 31 * result + (this.secondBoundRule != null ? this.secondBoundRule.hashCode() : 0);
        return result;
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        ParameterRuleTO oldObj = (ParameterRuleTO)base;
        this.defaultExpression = (String)Util.patch(this.defaultExpression, oldObj.defaultExpression);
        this.default_expression_ = (ParameterRuleExpressionTO)Util.patch(this.default_expression_, oldObj.default_expression_);
        this.first_bound_ = (ParameterRuleBoundTO)Util.patch(this.first_bound_, oldObj.first_bound_);
        this.firstBoundRule = (String)Util.patch(this.firstBoundRule, oldObj.firstBoundRule);
        this.second_bound_ = (ParameterRuleBoundTO)Util.patch(this.second_bound_, oldObj.second_bound_);
        this.secondBoundRule = (String)Util.patch(this.secondBoundRule, oldObj.secondBoundRule);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        // Versions below 36 are refused. For 36 through 67 only the three strings are read, so the
        // structured fields keep whatever the instance already held, which is the EMPTY defaults
        // for a fresh object. At version 50, for example, the stream holds defaultExpression,
        // firstBoundRule and secondBoundRule and nothing else.
        if (protocolVersion < 36) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(in);
        // Read order must match writeSelf exactly: defaultExpression, default_expression_,
        // first_bound_, firstBoundRule, second_bound_, secondBoundRule. The three structured
        // fields are present only at version 68 and above.
        defaultExpression = in.readString();
        if (protocolVersion >= 68) {
            default_expression_ = (ParameterRuleExpressionTO)in.readCustomSerializable();
        }
        if (protocolVersion >= 68) {
            first_bound_ = (ParameterRuleBoundTO)in.readCustomSerializable();
        }
        firstBoundRule = in.readString();
        if (protocolVersion >= 68) {
            second_bound_ = (ParameterRuleBoundTO)in.readCustomSerializable();
        }
        secondBoundRule = in.readString();
    }

    public boolean setReadOnly() {
        // Only the structured fields get the call; the text fields are Strings, which are already
        // immutable.
        if (super.setReadOnly()) {
            default_expression_.setReadOnly();
            first_bound_.setReadOnly();
            second_bound_.setReadOnly();
            return (true);
        } else {
            return (false);
        }
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 36) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeSelf(out);
        out.writeString(defaultExpression);
        if (protocolVersion >= 68) {
            out.writeCustomSerializable(default_expression_);
        }
        if (protocolVersion >= 68) {
            out.writeCustomSerializable(first_bound_);
        }
        out.writeString(firstBoundRule);
        if (protocolVersion >= 68) {
            out.writeCustomSerializable(second_bound_);
        }
        out.writeString(secondBoundRule);
    }

    /**
     * EMPTY is built before the static block below runs setReadOnly on it. The String constants in
     * between are compile-time constants, so their position does not affect initialization.
     */
    public static final ParameterRuleTO EMPTY = new ParameterRuleTO();

    /**
     * These are the text forms of the ParameterRuleExpressionTO operators;
     * StringParameterRuleBuilder.doOp maps each OP_ code to the matching constant here.
     */
    public static final String STR_OP_NOT = "!";

    public static final String STR_OP_ABS = "abs";


    public static final String STR_OP_PLUS = "+";


    public static final String STR_OP_MINUS = "-";


    public static final String STR_OP_MUL = "*";


    public static final String STR_OP_DIV = "/";


    public static final String STR_OP_EQ = "==";


    public static final String STR_OP_AND = "&&";


    public static final String STR_OP_OR = "||";


    public static final String STR_OP_LESS = "<";


    public static final String STR_OP_MORE = ">";


    public static final String STR_OP_LESS_EQ = "<=";


    public static final String STR_OP_MORE_EQ = ">=";


    public static final String STR_OP_IF = "if";


    static {
        EMPTY.setReadOnly();
    }

    /**
     * The builder's sign method emits these comparison signs for types 1 to 4. They have the same
     * text as STR_OP_LESS, STR_OP_LESS_EQ, STR_OP_MORE and STR_OP_MORE_EQ.
     */
    public static final String L_STR = "<";
    public static final String LoE_STR = "<=";
    public static final String G_STR = ">";
    public static final String GoE_STR = ">=";
    /**
     * A variable token is this prefix followed by the variable number, so var(5) gives "$PARAM$5".
     */
    public static final String PARAM_VAR = "$PARAM$";
    /**
     * DELIM is written on both sides of the single sign token and EXPR_DELIM after every other
     * token, so the tokens "$PARAM$0", "<", "1.0" join to "$PARAM$0 ;<;1.0 ".
     */
    public static final String DELIM = ";";
    public static final String EXPR_DELIM = " ";
}
