/*
 * Reports each check-box change with the serial and its position, so the screen keeps its own
 * record of the serials chosen.
 */
package com.belnono.app.listeners;

import com.belnono.app.models.AssetsSerialNo;

/**
 * Told when a serial's check box changes; index is the serial's index in the adapter's list.
 */
public interface SerialSelectionListener {

    void onSerialChecked(AssetsSerialNo serialNo, int index, boolean isChecked);
}
