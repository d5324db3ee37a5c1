/*
 * Holds one permission name string as a constant for the app to reference.
 */
package com.quarevel.skinsgames;

public final class Manifest 
{
    public static final class permission 
    {
        public static final String C2D_MESSAGE = "com.quarevel.skinsgames.permission.C2D_MESSAGE";
    }
}
