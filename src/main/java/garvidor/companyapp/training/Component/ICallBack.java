package garvidor.companyapp.training.Component;

/**
 * Hands one chosen item back to the screen that asked for it.
 */
public interface ICallBack<T> {
    /**
     * model is the chosen item, of the type the asking screen set.
     */
    void callBack(T model);
}
