/*
 * Compares two decimal field maps field by field and records a direction sign for each changed
 * field.
 */
package com.fenvetro.mobtr.model;

import com.fenvetro.mobtr.api.DecimalFieldEnum;
import com.fenvetro.mobtr.api.DecimalFieldMapTO;

public class Util {
    /**
     * Returns true if any entry was put into result. Unchanged fields are skipped, and result is
     * only written to, never cleared.
     */
    public static boolean processChange(DecimalFieldMapTO prev, DecimalFieldMapTO curr, DecimalFieldIntMap result) {
        boolean result_is_not_empty = false;
        double old_value;
        double new_value;
        int res;
        // Field indexes run from 1 to count inclusive.
        for (int i = 1; i <= DecimalFieldEnum.count(); ++i) {
            DecimalFieldEnum dfe = DecimalFieldEnum.valueOf(i);
            old_value = prev.get(dfe);
            new_value = curr.get(dfe);
            // NET is signed by its own value, not by its change. For example, 2.5 gives 1, -0.3
            // gives -1, and 0 is skipped; NaN fails both tests and is skipped too.
            if (dfe.equals(DecimalFieldEnum.NET)) {
                if (new_value > 0.0)
                    res = 1;
                else if (new_value < 0.0)
                    res = -1;
                else
                    continue;
            } else if (!Double.isNaN(new_value)) {
                // If the old value is NaN, both comparisons fail and the field is skipped.
                if (new_value > old_value)
                    res = 1;
                else if (new_value < old_value)
                    res = -1;
                else
                    continue;
            } else
                res = 0; // sign must be dropped if value becomes NULL
            result_is_not_empty = true;
            result.put(dfe, res);
        }
        return result_is_not_empty;
    }
}
