/*
 * BleException with code 257; the no-argument constructor supplies that code and a fixed message.
 */
package com.clj.fastble.exception;

public class Ble257Exception extends BleException {

    public Ble257Exception(){
        this(257,"Ble257Exception!!");
    }

    public Ble257Exception(int code, String description) {
        super(code, description);
    }
}
