// Stand-in for the coroutines library's scope as the data-store code names it (scrambled, not
// served under this name): the receiver of transformBlock's block.
package scope;

public interface Scope {
}
