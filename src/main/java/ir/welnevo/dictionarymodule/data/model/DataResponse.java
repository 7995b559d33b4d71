package ir.welnevo.dictionarymodule.data.model;

/**
 * The dictionary server's answer: its content under "data".
 */
public class DataResponse<T> {
    /**
     * Gson leaves this null when the answer has no "data" field; the repository posts it as it is.
     */
    private T data;

    public T getData() {
        return data;
    }
}
