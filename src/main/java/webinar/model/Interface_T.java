/*
 * Callback for a tap on a list item, given its position and data.
 */
package webinar.model;

public interface Interface_T<T> {
    void onClick(int pos, T data);
}
