/*
 * Implements Function1 with an integer kind that chooses among seven behaviors for each invoked
 * value. Most kinds forward the value to the target or to a static helper. Kind 3 applies a new
 * rotation to a capture use case's config, swaps its target size on a quarter turn, then
 * recomputes the current config and notifies listeners.
 */
package app.bridge;

import plugin.ProducerOwner;

import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Size;

import com.signify.hue.flutterreactiveble.ble.ConnectionUpdate;
import com.signify.hue.flutterreactiveble.ble.EstablishConnectionResult;
import com.signify.hue.flutterreactiveble.ble.ReactiveBleClient;
import com.signify.hue.flutterreactiveble.channelhandlers.BleStatusHandler;
import com.signify.hue.flutterreactiveble.channelhandlers.DeviceConnectionHandler;

import camera.ConfigEditor;
import camera.CaptureState;
import camera.Deferred;

import cameraconfig.Pipeline;
import cameraconfig.ConfigSnapshot;
import cameraconfig.ConfigStore;
import cameraconfig.MutableOptions;

import kotlin.collections.AbstractCollection;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class LambdaAdapter implements Function1 {
    /**
     * Fixed at construction; target must be of the type that the matching case casts it to, or
     * invoke throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public LambdaAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            // Calls getClass on the wrapper field first, which throws NullPointerException when
            // that field is null, before passing the value on.
            case 0:
                ((SourceMerger) this.target).wrapper.getClass();
                ((SourceMerger) this.target).onValueChanged(value);
                return Unit.INSTANCE;
            case 1:
                // Ignores the argument and returns the target's value field.
                return ((Deferred) this.target).value;
            case 2:
                // Renders one collection element, printing a placeholder when the element is the
                // collection itself instead of calling its toString.
                return value == ((AbstractCollection) this.target) ? "(this Collection)" : String.valueOf(value);
            case 3:
                ProducerOwner producerOwner = (ProducerOwner) this.target;
                // The value must be a non-null Integer, because unboxing null throws
                // NullPointerException; without a capture state the call does nothing.
                int newRotation = (Integer) value;
                CaptureState captureState = producerOwner.captureState;
                if (captureState != null) {
                    int rotation = ((ConfigStore) captureState.currentConfig).getRotation(-1);
                    // -1 is the fallback for a missing rotation; when the stored rotation already
                    // equals the new one, nothing changes and no listener is notified.
                    if (rotation == -1 || rotation != newRotation) {
                        ConfigSnapshot configBuilder = captureState.getConfigBuilder(captureState.useCaseConfig);
                        ConfigEditor configEditor = (ConfigEditor) configBuilder;
                        ConfigStore builderConfig = (ConfigStore) configEditor.getConfig();
                        int rotation2 = builderConfig.getRotation(-1);
                        // The builder's own config is checked again, since it is built from
                        // useCaseConfig rather than currentConfig and may differ.
                        if (rotation2 == -1 || rotation2 != newRotation) {
                            switch (configEditor.kind) {
                                case 0:
                                    configEditor.options.put(ConfigStore.ROTATION_KEY, newRotation);
                                    break;
                                case 1:
                                    configEditor.options.put(ConfigStore.ROTATION_KEY, newRotation);
                                    break;
                                default:
                                    MutableOptions options = configEditor.options;
                                    Integer rotationValue = newRotation;
                                    options.put(ConfigStore.ROTATION_KEY, rotationValue);
                                    options.put(ConfigStore.MIRROR_KEY, rotationValue);
                                    break;
                            }
                        }
                        // The old and new rotation must both be known and differ. Example: if they
                        // map to 0 and 90 degrees, |90 - 0| % 180 is 90 and a 640x480 target size
                        // becomes 480x640; 0 and 180 give 0 and keep it.
                        if (rotation2 != -1 && newRotation != -1 && rotation2 != newRotation) {
                            int degrees = SurfaceRotations.toDegrees(rotation2);
                            int degrees2 = SurfaceRotations.toDegrees(newRotation);
                            // A quarter turn swaps the target size's width and height
                            if (Math.abs(degrees2 - degrees) % 180 == 90) {
                                Size targetSize = (Size) builderConfig.retrieve(ConfigStore.TARGET_SIZE_KEY, null);
                                if (targetSize != null) {
                                    ConfigEditor editor = (ConfigEditor) configBuilder;
                                    Size size = new Size(targetSize.getHeight(), targetSize.getWidth());
                                    switch (editor.kind) {
                                        case 0:
                                            editor.options.put(ConfigStore.TARGET_SIZE_KEY, size);
                                            break;
                                        case 1:
                                            editor.options.put(ConfigStore.TARGET_SIZE_KEY, size);
                                            break;
                                        default:
                                            editor.options.put(ConfigStore.TARGET_SIZE_KEY, size);
                                            break;
                                    }
                                }
                            }
                        }
                        // The edited config becomes the use-case config; with no camera attached
                        // it is also used directly as the current config, otherwise currentConfig
                        // is recomputed from camera info plus the extended and camera configs.
                        captureState.useCaseConfig = configEditor.getConfig();
                        Pipeline camera = captureState.getCamera();
                        if (camera == null) {
                            captureState.currentConfig = captureState.useCaseConfig;
                        } else {
                            captureState.currentConfig = captureState.mergeConfigs(camera.getCameraInfo(), captureState.extendedConfig, captureState.cameraConfig);
                        }
                        // Listeners are notified only after both configs are replaced, so they
                        // read the new rotation.
                        captureState.notifyConfigChanged();
                    }
                }
                return Unit.INSTANCE;
            case 4:
                // Kinds 4 to 6 hand the target and the value to static helpers and return whatever
                // those return; any kind above 5 takes the default branch.
                return ReactiveBleClient.D((EstablishConnectionResult) this.target, (BluetoothGattCharacteristic) value);
            case 5:
                return BleStatusHandler.a((BleStatusHandler) this.target, (Long) value);
            default:
                return DeviceConnectionHandler.b((DeviceConnectionHandler) this.target, (ConnectionUpdate) value);
        }
    }
}
