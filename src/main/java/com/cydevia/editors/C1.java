package com.cydevia.editors;

/**
 * Stand-in for the gauges' licence check. It accepts no key: every key given to z is refused.
 * The string the gauges hand to u is hidden and is not read, so nothing here can find a key
 * valid. The gauges read no result from it.
 */
public class C1
{
    private String componentName;

    /** constructor
     * @param componentName -- name of the checked component, used in the refusal
     */
    public C1(String componentName)
    {
        this.componentName = componentName;
    }

    /** takes the component's hidden string, which is not read */
    public void u(String s)
    {
    }

    /** checks a licence key: refuses it on System.err; a null key (none saved) is passed over */
    public void z(String key)
    {
        if(key == null)
            return;
        System.err.println(componentName + ": licence key refused");
    }
}
