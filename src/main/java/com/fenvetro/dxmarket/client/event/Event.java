/*
 * Builds the query part of a tracking request. EventBuilder starts a buffer with the trackEvent
 * path, and its chained add calls append key=value& pairs to it. build wraps that same buffer and
 * the force-send flag in an Event, which EventsHub extends with further parameters and sends.
 */
package com.fenvetro.dxmarket.client.event;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Event {
    private final StringBuilder event;
    private boolean forceSend = false;

    /**
     * Takes the builder's StringBuilder itself, not a copy, so later appends made through the
     * builder or through getEvent show up in both.
     */
    private Event(EventBuilder builder){
        event = EventBuilder.getEventBuffer(builder);
        forceSend = EventBuilder.getForceSend(builder);
    }

    public boolean isForceSend(){
        return forceSend;
    }

    public StringBuilder getEvent(){
        return event;
    }

    public static class EventBuilder {

        private final String trackEvent = "/trackEvent?";
        private final String category = "category=%s&";
        private final String subCategory = "subCategory=%s&";
        private final String action = "action=%s&";
        private final String customParameters = "%s&";

        private boolean forceSend = false;

        private final StringBuilder event;

        public EventBuilder(){
            this.event = new StringBuilder().append(trackEvent);
        }

        static StringBuilder getEventBuffer(EventBuilder builder){
            return builder.event;
        }

        static boolean getForceSend(EventBuilder builder){
            return builder.forceSend;
        }

        public EventBuilder setForceSend(boolean forceSend){
            this.forceSend = forceSend;
            return this;
        }

        /**
         * The value is URL-encoded first: addCategory("Log in") on a new builder gives
         * "/trackEvent?category=Log+in&". Every pair ends with '&', so the finished query keeps a
         * trailing '&'.
         */
        public EventBuilder addCategory(String value){
            event.append(String.format(category, encode(value)));
            return this;
        }

        public EventBuilder addSubCategory(String value){
             event.append(String.format(subCategory, encode(value)));
            return this;
        }

        public EventBuilder addAction(String value){
             event.append(String.format(action, encode(value)));
            return this;
        }

        /**
         * String.valueOf turns null into the text "null". Java always supports UTF-8, and the
         * checked exception is rethrown unchecked so callers need no throws clause.
         */
        static String encode(String value){
            try {
                return URLEncoder.encode(String.valueOf(value), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * Values are appended raw, without encoding, each followed by '&': ("a=1", "b=2") appends
         * "a=1&b=2&".
         */
        public EventBuilder addCustomParameters(String ... value){
            for (int i = 0; i < value.length; i++){
                event.append(String.format(customParameters, value[i]));
            }
            return this;
        }

        public Event build(){
            return new Event(this);
        }

    }
}
