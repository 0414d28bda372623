package com.fenvetro.dxmarket.client.conf.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Cache for {@link com.fenvetro.dxmarket.client.conf.data.DataHolder}s. It asks underlying
 * implementations of {@link #retrieve(Class)} to get or create data holder.
 */
public abstract class DataHoldersCache {

    /**
     * Keyed by the requested class and, when it differs, by the holder's actual class as well.
     */
    private final Map<Class<? extends DataHolder>, DataHolder> holders;

    public DataHoldersCache(){
        this.holders = new HashMap<Class<? extends DataHolder>, DataHolder>();
    }

    /**
     * Returns cached data holder or creates new one
     *
     * @param holderClass class from that data holder instance is to be retrieved/created
     * @param <T> holder class
     * @return desired data holder instance
     */
    public <T extends DataHolder> T getHolder(Class<? extends T> holderClass) {
        DataHolder holder = holders.get(holderClass);
        // A null from retrieve is not cached, so the next call retries.
        if (holder == null) {
            holder = retrieve(holderClass);
            if (holder != null) {
                holders.put(holderClass, holder);
                // A holder of a different class is also stored under its actual class, so a later
                // request for that class reuses the same instance.
                if (!holder.getClass().equals(holderClass)) {
                    // the retrieved DataHolder class is different from requested, so cache it under its own class too
                    holders.put(holder.getClass(), holder);
                }
            }
        }
        // Unchecked cast; a retrieved holder that is not a T fails only where the caller uses it
        // as one.
        return (T) holder;
    }

    /**
     * Retrieves data holder instance for the given class
     * @return Retrieved data holder
     */
    protected abstract DataHolder retrieve(Class<? extends DataHolder> holderClass);

}
