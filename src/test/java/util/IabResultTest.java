/*
 * Checks IabResult's message and toString: blank or empty text yields just the code and its name,
 * other text gets them in parentheses, and code 0 counts as success.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IabResultTest {

    @Test
    public void theMessageNamesTheResponseCode() {
        assertEquals("0:OK", new IabResult(0, " ").getMessage());
        assertTrue(new IabResult(0, null).isSuccess());
        IabResult failed = new IabResult(3, "Setup failed");
        assertEquals("Setup failed (response: 3:Billing unavailable)", failed.getMessage());
        assertTrue(failed.isFailure());
        assertEquals("IabResult: -1002:Unknown", new IabResult(-1002, "").toString());
    }
}
