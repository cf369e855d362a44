// Stand-in for the Gprinter SDK result codes (com.gprinter.command.GpCom): service calls return an ordinal.
package com.gprinter.command;

public class GpCom {

    public enum ERROR_CODE {
        SUCCESS, FAILED, TIMEOUT, INVALID_DEVICE_PARAMETERS, BLUETOOTH_IS_NOT_SUPPORT, PORT_IS_NOT_OPEN
    }
}
