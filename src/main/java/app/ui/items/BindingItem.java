package app.ui.items;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.xwray.groupie.viewbinding.BindableItem;
import com.xwray.groupie.viewbinding.GroupieViewHolder;

import java.util.List;

/**
 * The app's list row: a Groupie BindableItem whose binding is made from the row's view and which
 * follows the lifecycle of the screen showing it (LifecycleAwareGroupAdapter calls onResume,
 * onPause and onDestroy).
 *
 * Rows name their layout, binding, holder and bind steps under several names. Each name here hands
 * on to the next one, so a row overrides whichever name it uses and the adapter still reaches it.
 * The binding classes implement viewbinding.BindingViewHolder, which extends the other binding
 * interface names the rows take.
 */
public abstract class BindingItem<T extends ViewBinding> extends BindableItem<T> {

    // Layout: getLayout -> getLayoutId -> getLayoutRes -> getLayoutResource.

    @Override
    public int getLayout() {
        return getLayoutId();
    }

    public int getLayoutId() {
        return getLayoutRes();
    }

    public int getLayoutRes() {
        return getLayoutResource();
    }

    public int getLayoutResource() {
        throw new IllegalStateException(getClass().getName() + " names no layout");
    }

    // Binding from the row's view: initializeViewBinding -> createBinding -> createViewBinding -> findBinding.

    @SuppressWarnings("unchecked")
    @Override
    public T initializeViewBinding(View view) {
        return (T) createBinding(view);
    }

    public ViewBinding createBinding(View view) {
        return createViewBinding(view);
    }

    public ViewBinding createViewBinding(View view) {
        return findBinding(view);
    }

    public ViewBinding findBinding(View view) {
        throw new IllegalStateException(getClass().getName() + " makes no binding for its view");
    }

    // Holder: createViewHolder -> createHolder -> createBindingHolder, which keeps the binding made above.

    @Override
    public GroupieViewHolder<T> createViewHolder(View itemView) {
        return createHolder(itemView);
    }

    public GroupieViewHolder<T> createHolder(View itemView) {
        return createBindingHolder(itemView);
    }

    public GroupieViewHolder<T> createBindingHolder(View itemView) {
        return super.createViewHolder(itemView);
    }

    // Bind with payloads: bind -> bindWithPayloads -> bind(BindingViewHolder, ...) -> bindViewHolder -> full bind.

    @Override
    public void bind(T viewBinding, int position, List<Object> payloads) {
        bindWithPayloads(viewBinding, position, payloads);
    }

    public void bindWithPayloads(T viewBinding, int position, List<Object> payloads) {
        bind((binding.BindingViewHolder) viewBinding, position, payloads);
    }

    public void bind(binding.BindingViewHolder viewBinding, int position, List<Object> payloads) {
        bindViewHolder(viewBinding, position, payloads);
    }

    @SuppressWarnings("unchecked")
    public void bindViewHolder(binding.BindingViewHolder viewBinding, int position, List<Object> payloads) {
        bind((T) viewBinding, position);
    }

    // Full bind: bind -> bindViewHolder -> bindItem -> bindView -> bindViewBinding, then the same
    // names taking the binding interface; a row that shows nothing but its layout overrides none.

    @Override
    public void bind(T viewBinding, int position) {
        bindViewHolder(viewBinding, position);
    }

    public void bindViewHolder(T viewBinding, int position) {
        bindItem(viewBinding, position);
    }

    public void bindItem(T viewBinding, int position) {
        bindView(viewBinding, position);
    }

    public void bindView(T viewBinding, int position) {
        bindViewBinding(viewBinding, position);
    }

    public void bindViewBinding(T viewBinding, int position) {
        bind((viewbinding.BindingViewHolder) viewBinding, position);
    }

    public void bind(viewbinding.BindingViewHolder viewBinding, int position) {
        bind((binding.BindingViewHolder) viewBinding, position);
    }

    public void bind(binding.BindingViewHolder viewBinding, int position) {
        bind((bindings.Binding) viewBinding, position);
    }

    public void bind(bindings.Binding viewBinding, int position) {
        bindViewHolder((binding.BindingViewHolder) viewBinding, position);
    }

    public void bindViewHolder(binding.BindingViewHolder viewBinding, int position) {
        bindItem((viewholder.BindingViewHolder) viewBinding, position);
    }

    public void bindItem(viewholder.BindingViewHolder viewBinding, int position) {
    }

    // Recycling: unbind(holder) -> unbind() -> onViewRecycled.

    @Override
    public void unbind(GroupieViewHolder<T> viewHolder) {
        unbind();
        super.unbind(viewHolder);
    }

    public void unbind() {
        onViewRecycled();
    }

    public void onViewRecycled() {
    }

    // Identity: getId -> getItemId, which is Groupie's id unless the row gives its own.

    @Override
    public long getId() {
        return getItemId();
    }

    public long getItemId() {
        return super.getId();
    }

    // Lifecycle of the screen showing the row.

    /** The screen resumed. */
    public void onResume() {
        resume();
    }

    public void resume() {
    }

    /** The screen paused. */
    public void onPause() {
        pause();
    }

    public void pause() {
    }

    /** The screen's view is gone: the row lets go of what it holds (ads, listeners, views). */
    public void onDestroy() {
        destroy();
    }

    public void destroy() {
        release();
    }

    public void release() {
    }
}
