/*
 * Declares an empty class with no fields or methods.
 */
package com.solmevex.gravity.screen.on.off.smart;

public class BootBroadcastReceiver {}
