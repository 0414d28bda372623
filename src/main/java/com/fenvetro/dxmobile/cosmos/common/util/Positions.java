package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.TradeWorkPositionEnum;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Provides arrays and other info-collections which are based on {@link TradeWorkPositionEnum} class.
 */
public class Positions {

    /**
     * Positions keys, unmodifiable pairs &lt;TradeWorkPositionEnum, positions_statuses_names&gt;
     * where {@code TradeWorkPositionEnum} is just enum of work positions like "ACADEMIC_OR_PROFESSOR" etc.
     * <ul>
     * <li><b>ACADEMIC_OR_PROFESSOR</b> - R.string.N60</li>
     * <li><b>ADMINISTRATOR_SECRETARY_RECEPTIONIST</b> - R.string.O60</li>
     * <li><b>AUDITOR</b> - R.string.P60</li>
     * <li><b>ACCOUNTANT</b> - R.string.Q60</li>
     * <li><b>CONSULTANT</b> - R.string.R60</li>
     * <li><b>LAWYER</b> - R.string.U60</li>
     * <li><b>MANAGER</b> - R.string.V60</li>
     * <li><b>DOCTOR</b> - R.string.S60</li>
     * <li><b>NURSE</b> - R.string.X60</li>
     * <li><b>SALES_OR_PROMOTIONS_OR_MARKETING</b> - R.string.Z60</li>
     * <li><b>SENIOR_EXECUTIVE_OR_PARTNER</b> - R.string.T60</li>
     * <li><b>TEACHER</b> - R.string.a70</li>
     * <li><b>NOT_WORKING</b> - R.string.W60</li>
     * <li><b>OTHER</b> - R.string.Y60</li>
     * </ul>
     */
    public final static Map<TradeWorkPositionEnum, Integer> POSITIONS_STATUSES;

    static {
        // Put order matches the Javadoc list above, with DOCTOR after MANAGER rather than
        // alphabetical. POSITIONS_STATUSES_LIST follows this order, so keep the Javadoc and the
        // puts in step when reordering.
        Map<TradeWorkPositionEnum, Integer> positionsStatuses = new LinkedHashMap<>();
        positionsStatuses.put(TradeWorkPositionEnum.ACADEMIC_OR_PROFESSOR,
                R.string.N60);
        positionsStatuses.put(TradeWorkPositionEnum.ADMINISTRATOR_SECRETARY_RECEPTIONIST,
                R.string.O60);
        positionsStatuses.put(TradeWorkPositionEnum.AUDITOR,
                R.string.P60);
        positionsStatuses.put(TradeWorkPositionEnum.ACCOUNTANT,
                R.string.Q60);
        positionsStatuses.put(TradeWorkPositionEnum.CONSULTANT,
                R.string.R60);
        positionsStatuses.put(TradeWorkPositionEnum.LAWYER,
                R.string.U60);
        positionsStatuses.put(TradeWorkPositionEnum.MANAGER,
                R.string.V60);
        positionsStatuses.put(TradeWorkPositionEnum.DOCTOR,
                R.string.S60);
        positionsStatuses.put(TradeWorkPositionEnum.NURSE,
                R.string.X60);
        positionsStatuses.put(TradeWorkPositionEnum.SALES_OR_PROMOTIONS_OR_MARKETING,
                R.string.Z60);
        positionsStatuses.put(TradeWorkPositionEnum.SENIOR_EXECUTIVE_OR_PARTNER,
                R.string.T60);
        positionsStatuses.put(TradeWorkPositionEnum.TEACHER,
                R.string.a70);
        positionsStatuses.put(TradeWorkPositionEnum.NOT_WORKING,
                R.string.W60);
        positionsStatuses.put(TradeWorkPositionEnum.OTHER,
                R.string.Y60);

        // The local map has no other reference, so this view is fixed once built.
        POSITIONS_STATUSES = Collections.unmodifiableMap(positionsStatuses);
    }

    /**
     * {@link TradeWorkPositionEnum} list, unmodifiable list of position statuses.
     */
    public final static List<TradeWorkPositionEnum> POSITIONS_STATUSES_LIST;

    static {
        // Static blocks run in source order; this must stay after the POSITIONS_STATUSES block or
        // it reads null.
        List<TradeWorkPositionEnum> list = new ArrayList<>(POSITIONS_STATUSES.keySet());
        POSITIONS_STATUSES_LIST = Collections.unmodifiableList(list);
    }
}
