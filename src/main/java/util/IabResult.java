package util;

import CustomView.StringHelper;

/**
 * Represents the result of an in-app billing operation.
 * A result is composed of a response code (an integer) and possibly a
 * message (String). You can get those by calling
 * {@link #getResponse} and {@link #getMessage()}, respectively. You
 * can also inquire whether a result is a success or a failure by
 * calling {@link #isSuccess} and {@link #isFailure}.
 */
public class IabResult
{
    public int response;
    public String message;

    /**
     * When msg is null, empty or only whitespace, the message is just the description of the
     * response code; otherwise the description is appended in parentheses after msg.
     */
    public IabResult(int r, String msg)
    {
        response = r;
        if (msg == null || msg.trim().length() == 0)
            message = IabHelper.getResponseDesc(r);
        else
            message = msg + " (response: " + IabHelper.getResponseDesc(r) + ")";
    }

    public int getResponse()
    {
        return response;
    }

    public String getMessage()
    {
        return message;
    }

    /**
     * Only response code 0 counts as success; every other code, negative ones included, is a
     * failure.
     */
    public boolean isSuccess()
    {
        return response == 0;
    }

    public boolean isFailure()
    {
        return !isSuccess();
    }

    public String toString()
    {
        return StringHelper.newBuilder( "IabResult: ").append( getMessage() ).toString();
    }
}
