// Stand-in for the data-binding runtime's DataBindingComponent (androidx.databinding): unused marker.
package androidx.databinding;

public interface DataBindingComponent {
}
