// Stand-in for the owner of the drawable listener callbacks (scrambled image-library name).
package events;

public class ListenerHost {
}
