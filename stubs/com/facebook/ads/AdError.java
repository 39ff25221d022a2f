// Stand-in for Facebook Audience Network's load error; the offline stand-ins never report one.
package com.facebook.ads;

public class AdError
{
    private final String message;

    /**
     * Takes no error code, unlike Audience Network's AdError.
     */
    public AdError(String message)
    {
        this.message = message;
    }

    public String getErrorMessage()
    {
        return message;
    }
}
