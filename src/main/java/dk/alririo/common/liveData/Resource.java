/*
 * Immutable result of a data load in exactly one of three states, created only through the static
 * factories: success carries data, error carries an optional message, and loading carries neither.
 * Callers check getStatus before reading data or the message.
 */
package dk.alririo.common.liveData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Resource<ResultType> {
    private final Status status;
    @Nullable
    private final ResultType data;
    @Nullable
    private final String errorMessage;

    /**
     * Reached only from error(). Inside that generic method a String cannot match the ResultType
     * parameter, so this is the overload chosen.
     */
    private Resource(@Nullable String errorMessage) {
        this.errorMessage = errorMessage;
        this.data = null;
        this.status = Status.ERROR;
    }


    private Resource(@Nullable ResultType data) {
        this.data = data;
        this.errorMessage = null;
        this.status = Status.SUCCESS;
    }

    private Resource() {
        this.status = Status.LOADING;
        this.data = null;
        this.errorMessage = null;
    }

    @Nullable
    public String getErrorMessage() {
        return errorMessage;
    }

    @Nullable
    public ResultType getData() {
        return data;
    }

    public Status getStatus() {
        return status;
    }

    public static <ResultType> Resource<ResultType> success(@NonNull ResultType data) {
        return new Resource<>(data);
    }

    public static <ResultType> Resource<ResultType> loading() {
        return new Resource<>();
    }

    public static <ResultType> Resource<ResultType> error(@Nullable String errorMessage) {
        return new Resource<>(errorMessage);
    }
}
