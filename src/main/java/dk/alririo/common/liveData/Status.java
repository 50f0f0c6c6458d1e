package dk.alririo.common.liveData;

/**
 * Status of a [Resource] transmitted during data load/Sync.
 */
public enum Status {
    SUCCESS,
    ERROR,
    LOADING;

    /**
     * Convenience check so callers need no comparison against the LOADING constant.
     */
    public boolean isLoading(){
        return this == LOADING;
    }
}
