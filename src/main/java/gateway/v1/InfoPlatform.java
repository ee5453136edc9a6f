/*
 * Three constants: two platforms and PLATFORMSPECIFIC_NOT_SET for when neither applies.
 */
package gateway.v1;

public enum InfoPlatform {
    ANDROID,
    IOS,
    PLATFORMSPECIFIC_NOT_SET
}
