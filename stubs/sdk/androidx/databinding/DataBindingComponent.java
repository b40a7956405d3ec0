// Stand-in for androidx.databinding.DataBindingComponent, the interface that the data-binding compiler
// generates in each app (no registry serves it). The code declares no instance binding adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
