/*
 * Builds one-line log strings describing quote-detail requests, removals and results. Each public
 * method starts a StringBuilder with an action word and optional "id=" prefix, then appends one
 * list section. The list section is "null", "empty", or "size=N" followed by one "id=X->SYMBOL"
 * entry per element. Any element of an unexpected type is written as "ERROR" instead of failing.
 */
package com.fenvetro.dxmarket.client.util;

import com.fenvetro.dxmarket.api.quote.SymbolDetailsParamsTO;
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO;
import com.fenvetro.mobtr.api.ListTO;

public class MultiQuoteUtils {

    public static final String GET = "get";
    public static final String REQUEST = "request";
    public static final String REMOVE = "remove";
    public static final String QUOTE_DETAILS = "QuoteDetails";
    public static final String SYMBOL_PARAMS = "SymbolParams";
    public static final String ID_EQUAL = "id=";
    public static final String SIZE_EQUAL = "size=";
    public static final String SPACE = " ";
    public static final String ARROW = "->";
    public static final String EMPTY = "empty";
    public static final String NULL = "null";
    public static final String ERROR = "ERROR";

    /**
     * Elements are checked with instanceof, so a wrong type or null element adds " ERROR" and the
     * loop goes on. For example, one params entry with id 7 for EURUSD plus one foreign object
     * appends "SymbolParams size=2 id=7->EURUSD ERROR".
     */
    private static StringBuilder appendSymbolParams(StringBuilder sb, ListTO symbolDetailsParamsTOs) {
        sb.append(SYMBOL_PARAMS).append(SPACE);

        if (null == symbolDetailsParamsTOs) {
            sb.append(NULL);

        }else{
            if (symbolDetailsParamsTOs.isEmpty()) {
                sb.append(EMPTY);

            }else {
                sb.append(SIZE_EQUAL).append(symbolDetailsParamsTOs.size());
                for (int i = 0 ; i < symbolDetailsParamsTOs.size(); i++) {
                    Object e = symbolDetailsParamsTOs.get(i);
                    if (e instanceof SymbolDetailsParamsTO) {
                        SymbolDetailsParamsTO symbolDetailsParams = (SymbolDetailsParamsTO) e;
                        sb.append(SPACE).append(ID_EQUAL)
                                .append(symbolDetailsParams.getId())
                                .append(ARROW)
                                .append(symbolDetailsParams.getInstrument().getSymbol());
                    }else{
                        sb.append(SPACE).append(ERROR);
                    }
                }
            }
        }
        return sb;
    }

    /**
     * Mirrors appendSymbolParams for result items; the symbol is read through the item's quote,
     * then its instrument.
     */
    private static StringBuilder appendSymbolDetails(StringBuilder sb, ListTO symbolDetailsResultTOs) {
        sb.append(QUOTE_DETAILS).append(SPACE);

        if (null == symbolDetailsResultTOs) {
            sb.append(NULL);

        }else{
            if (symbolDetailsResultTOs.isEmpty()) {
                sb.append(EMPTY);

            }else {
                sb.append(SIZE_EQUAL).append(symbolDetailsResultTOs.size());
                for (int i = 0 ; i < symbolDetailsResultTOs.size(); i++) {
                    Object e = symbolDetailsResultTOs.get(i);
                    if (e instanceof SymbolDetailsResultTO) {
                        SymbolDetailsResultTO symbolDetailsParams = (SymbolDetailsResultTO) e;
                        sb.append(SPACE).append(ID_EQUAL)
                                .append(symbolDetailsParams.getId())
                                .append(ARROW)
                                .append(symbolDetailsParams.getQuote().getInstrument().getSymbol());
                    }else{
                        sb.append(SPACE).append(ERROR);
                    }
                }
            }
        }
        return sb;
    }

    /**
     * A null list gives "request SymbolParams null".
     */
    public static String printQuoteDetailsRequest(ListTO symbolDetailsParams) {
        StringBuilder sb = new StringBuilder(REQUEST);
        sb.append(SPACE);
        sb = appendSymbolParams(sb, symbolDetailsParams);
        return sb.toString();
    }

    /**
     * With id "5" and an empty list this returns "remove id=5 SymbolParams empty"; a null id is
     * appended as the text "null".
     */
    public static String printRemoveSymbolParams(String id, ListTO symbolDetailsParams) {
        StringBuilder sb = new StringBuilder(REMOVE);
        //id=
        sb.append(SPACE).append(ID_EQUAL).append(id).append(SPACE);
        sb = appendSymbolParams(sb, symbolDetailsParams);

        return sb.toString();
    }

    /**
     * Same layout as printRemoveSymbolParams, but the list section is labelled QuoteDetails and
     * holds result items.
     */
    public static String printGetQuoteDetails(String id, ListTO symbolDetailsResultTOListTO) {
        StringBuilder sb = new StringBuilder(GET);
        //id=
        sb.append(SPACE).append(ID_EQUAL).append(id).append(SPACE);
        sb = appendSymbolDetails(sb, symbolDetailsResultTOListTO);

        return sb.toString();
    }
}
