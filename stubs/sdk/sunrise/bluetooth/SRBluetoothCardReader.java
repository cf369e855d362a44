// Stand-in for the sunrise Bluetooth ID-card reader SDK (sunrise.bluetooth.SRBluetoothCardReader): only its type is used.
package sunrise.bluetooth;

public class SRBluetoothCardReader {
}
