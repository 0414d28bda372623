package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.OrderTypesEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Provides arrays and other info-collections which are based on {@link OrderTypesEnum} class.
 */
public class OrderTypes {

    /**
     * {@code OrderTypes} keys, unmodifiable pairs &lt;OrderTypesEnum, keys_names&gt; where
     * {@code OrderTypesEnum} is just enum of string order types like "STOP_LOSS" etc.
     */
    public final static Map<OrderTypesEnum, String> ORDER_TYPES;

    static {
        // Put order STOP_LOSS, TAKE_PROFIT, HOLD_POSITION is the order ORDER_TYPES_LIST returns.
        // Putting the same key again replaces its string but keeps its first position.
        Map<OrderTypesEnum, String> orderTypesMap = new LinkedHashMap<>();
        orderTypesMap.put(OrderTypesEnum.STOP_LOSS,      "sign_up_order_type_stop_loss");
        orderTypesMap.put(OrderTypesEnum.TAKE_PROFIT,    "sign_up_order_type_take_profit");
        orderTypesMap.put(OrderTypesEnum.HOLD_POSITION,  "sign_up_order_type_hold_position");

        ORDER_TYPES = Collections.unmodifiableMap(orderTypesMap);
    }

    /**
     * {@link OrderTypesEnum} list, unmodifiable list of order types
     */
    public final static List<OrderTypesEnum> ORDER_TYPES_LIST;

    static {
        // Reads ORDER_TYPES, so this block has to stay after the one above.
        List<OrderTypesEnum> list = new ArrayList<>(ORDER_TYPES.keySet());
        ORDER_TYPES_LIST = Collections.unmodifiableList(list);
    }
}
