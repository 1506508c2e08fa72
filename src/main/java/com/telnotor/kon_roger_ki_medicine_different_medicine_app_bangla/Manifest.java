/*
 * Holds the app's custom C2D_MESSAGE permission name as a string constant for code to reference.
 */
package com.telnotor.kon_roger_ki_medicine_different_medicine_app_bangla;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.telnotor.kon_roger_ki_medicine_different_medicine_app_bangla.permission.C2D_MESSAGE";
    }
}
