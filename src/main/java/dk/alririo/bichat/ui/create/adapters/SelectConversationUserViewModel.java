/*
 * Holds state for picking conversation participants: a paged list of search results and a list of
 * chosen users, both exposed as LiveData wrapped in Resource, plus a loading flag. Pages arrive
 * through onGetData or onGetDataError, which update the offset, paging flag and loading flag.
 * selectUser and unSelectUser move one contact between the two lists, mutating the held lists in
 * place and re-posting them so observers refresh. duplicateSearchUsers keeps a copy of the last
 * result list so an unselected user can return near its former position.
 */
package dk.alririo.bichat.ui.create.adapters;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import dk.alririo.bichat.data.tasks.dto.ContactItemDTO;
import dk.alririo.bichat.ui.create.CreateConversationFragment;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.liveData.Resource;
import dk.alririo.common.views.BaseAndroidViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class SelectConversationUserViewModel extends BaseAndroidViewModel {

    private CreateConversationFragment.GetContactItemsSubscriber contactItemsSubscriber;
    protected final CompositeDisposable disposables = new CompositeDisposable();

    protected final MutableLiveData<Resource<List<ContactItemDTO>>> selectedUsers = new MutableLiveData<>(Resource.success(new ArrayList<>()));
    protected final MutableLiveData<Resource<List<ContactItemDTO>>> searchUsers = new MutableLiveData<>(Resource.success(new ArrayList<>()));
    protected final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

    protected final ArrayList<ContactItemDTO> duplicateSearchUsers = new ArrayList<>();
    protected boolean canLoadMore = true;
    protected int offset = 0;
    protected String searchQuery = null;

    protected final Integer itemsCountToGet = 15;

    @Inject
    public SelectConversationUserViewModel(Application application) {
        super(application);
    }

    public boolean getCanLoadMore() {
        return canLoadMore;
    }


    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<Resource<List<ContactItemDTO>>> getSearchUsers() {
        return searchUsers;
    }

    public MutableLiveData<Resource<List<ContactItemDTO>>> getSelectedUsers() {
        return selectedUsers;
    }

    /**
     * Resetting offset makes the next load start from the first page of the new query.
     */
    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
        offset = 0;
    }

    private void onLoading(Disposable disposable) {
        loading.setValue(true);
    }


    protected void onGetData(List<ContactItemDTO> result) {
        int size = result.size();
        offset += size;
        // Paging ends at the first short page: 15 results keep canLoadMore true, 7 set it false;
        // an empty page leaves offset unchanged and also stops paging.
        canLoadMore = size == itemsCountToGet;
        // With a query set, each page replaces the shown results; without one, it appends to the
        // current list, which is mutated in place.
        List<ContactItemDTO> data = searchQuery != null ? new ArrayList<>() : searchUsers.getValue().getData();
        List<ContactItemDTO> selectedItems = selectedUsers.getValue().getData();
        // Drops contacts already chosen, by ContactItemDTO equality, so a chosen user is not
        // offered again in the results.
        List<ContactItemDTO> itemToSelect = Arrays.asList(
                result.stream()
                        .filter(contactItem -> !selectedItems.contains(contactItem))
                        .toArray(ContactItemDTO[]::new)
        );

        data.addAll(itemToSelect);

        Log.w("SelectOpponentsView", "1 " + data.size());
        duplicateSearchUsers.clear();
        duplicateSearchUsers.addAll(data);

        searchUsers.setValue(Resource.success(data));

        Log.w("SelectOpponentsView", "" + searchUsers.getValue().getData().size());
        loading.setValue(false);
    }

    protected void onGetDataError(Throwable throwable) {
        LogsHandler.logException(throwable);
        searchUsers.setValue(Resource.error(throwable.getMessage()));
        loading.setValue(false);
    }

    /**
     * Example: results [A, B, C] and position 1 give selected [B, ...] and results [A, C]; the
     * newest choice goes first.
     */
    public void selectUser(int position) {
        List<ContactItemDTO> currentList = selectedUsers.getValue().getData();
        List<ContactItemDTO> searchValue = searchUsers.getValue().getData();

        ContactItemDTO selectedItem = searchValue.get(position);
        currentList.add(0, selectedItem);

        selectedUsers.setValue(Resource.success(currentList));

        searchValue.remove(position);

        searchUsers.setValue(Resource.success(searchValue));
    }

    public void unSelectUser(int position) {
        List<ContactItemDTO> selectedList = selectedUsers.getValue().getData();
        List<ContactItemDTO> searchList = searchUsers.getValue().getData();

        ContactItemDTO item = selectedList.get(position);
        // duplicateSearchUsers is the result list as last loaded, so an index found here is the
        // user's original place; a user missing from it (-1) leaves the selection without
        // returning to the results.
        int forcedPos = duplicateSearchUsers.indexOf(item);
        if (forcedPos != -1) {
            // Snapshot index can exceed the current list size after other selections, so it is
            // capped at the end of the list.
            searchList.add(Math.min(forcedPos, searchList.size()), item);
        }

        searchUsers.setValue(Resource.success(searchList));
        selectedList.remove(position);
        selectedUsers.setValue(Resource.success(selectedList));

    }

    /**
     * Ids follow selection-list order, newest choice first, since selectUser inserts at index 0.
     */
    Long[] getSelectedUsersIds() {
        return selectedUsers.getValue().getData().stream().map(ContactItemDTO::getId
        ).toArray(Long[]::new);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.dispose();
    }

    public void getData() {
    }
}
