/*
 * Provides two read-only tables mapping MarketsEmploymentStatusEnum to string resource ids, each
 * with a list of its keys in insertion order, all built once in the static initializer. The two
 * tables share the same five keys in the same order and the same ids, except for
 * SALARIED_EMPLOYEE.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsEmploymentStatusEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class EmploymentStatuses {
    public final static Map<MarketsEmploymentStatusEnum, Integer> EMPLOYMENT_STATUSES;
    public final static List<MarketsEmploymentStatusEnum> EMPLOYMENT_STATUSES_LIST;

    public final static Map<MarketsEmploymentStatusEnum, Integer> EMPLOYMENT_STATUSES_REG_2017;
    public final static List<MarketsEmploymentStatusEnum> EMPLOYMENT_STATUSES_LIST_REG_2017;

    static {
        Map<MarketsEmploymentStatusEnum, Integer> employmentStatuses = new LinkedHashMap<>();
        employmentStatuses.put(MarketsEmploymentStatusEnum.SALARIED_EMPLOYEE, R.string.Hv);
        employmentStatuses.put(MarketsEmploymentStatusEnum.SELF_EMPLOYEE, R.string.Iv);
        employmentStatuses.put(MarketsEmploymentStatusEnum.RETIRED, R.string.Gv);
        employmentStatuses.put(MarketsEmploymentStatusEnum.STUDENT, R.string.Jv);
        employmentStatuses.put(MarketsEmploymentStatusEnum.UNEMPLOYED, R.string.Kv);

        // Feeds the REG_2017 fields. Only the SALARIED_EMPLOYEE entry differs from the map above,
        // and an edit to any other status in one map is not reflected in the other.
        Map<MarketsEmploymentStatusEnum, Integer> employmentStatuses2016 = new LinkedHashMap<>();
        employmentStatuses2016.put(MarketsEmploymentStatusEnum.SALARIED_EMPLOYEE, R.string.Fv);
        employmentStatuses2016.put(MarketsEmploymentStatusEnum.SELF_EMPLOYEE, R.string.Iv);
        employmentStatuses2016.put(MarketsEmploymentStatusEnum.RETIRED, R.string.Gv);
        employmentStatuses2016.put(MarketsEmploymentStatusEnum.STUDENT, R.string.Jv);
        employmentStatuses2016.put(MarketsEmploymentStatusEnum.UNEMPLOYED, R.string.Kv);

        EMPLOYMENT_STATUSES = Collections.unmodifiableMap(employmentStatuses);
        // Copying the key set gives an independent list, SALARIED_EMPLOYEE first and UNEMPLOYED
        // last, in the map's iteration order.
        EMPLOYMENT_STATUSES_LIST = Collections.unmodifiableList(new ArrayList<>(employmentStatuses.keySet()));

        EMPLOYMENT_STATUSES_REG_2017 = Collections.unmodifiableMap(employmentStatuses2016);
        EMPLOYMENT_STATUSES_LIST_REG_2017 = Collections.unmodifiableList(new ArrayList<>(employmentStatuses2016.keySet()));
    }
}
