/*
 * Setter-only contract for pushing a float progress, a value of type T and a float speed into an
 * implementer.
 */
package app.animation;

public interface Animatable<T> {

    void setProgress(float progress);

    void setValue(T value);

    void setSpeed(float speed);
}
