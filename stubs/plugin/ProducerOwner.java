// Stand-in for the camera plug-in's preview owner.
package plugin; public class ProducerOwner { public camera.CaptureState captureState; }
