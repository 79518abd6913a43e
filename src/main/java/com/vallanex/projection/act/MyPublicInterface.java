/*
 * A single method that takes a Context; each implementer decides what it starts.
 */
package com.vallanex.projection.act;

import android.content.Context;

public interface MyPublicInterface {

    void startLockerService(Context context);
}
