package dk.alririo.biideasstandard.data.tasks;

import android.content.Context;

import dk.alririo.biideas.services.model.FindIdeasRequestDTO;
import dk.alririo.biideas.services.model.IdeaDTO;
import dk.alririo.biideas.services.utils.SyncIdeasManager;
import dk.alririo.common.data.rx2.SingleUseCase;

import java.util.List;

/**
 * Task for getting ideas from the server based on search and other filters
 */
public class FindIdeasTask extends SingleUseCase<List<IdeaDTO>> {

    private final int featureId;
    private FindIdeasRequestDTO findIdeasRequestDTO;
    private final Context context;

    /**
     * FindIdeasTask constructor
     *
     * @param context   activity context
     * @param featureId unique featureId
     */
    public FindIdeasTask(Context context, int featureId) {
        // The context is passed to the server lookup on every execution and kept for the task's
        // lifetime.
        this.context = context;
        this.featureId = featureId;
    }

    /**
     * FindIdeasRequestDTO containing the parameters of the search
     *
     * @param findIdeasRequestDTO ideas request object
     */
    public void setFindIdeasRequestDTO(FindIdeasRequestDTO findIdeasRequestDTO) {
        this.findIdeasRequestDTO = findIdeasRequestDTO;
    }

    /**
     * Execute the task to get ideas based on parameters
     *
     * @return List of IdeaDTO
     */
    @Override
    protected List<IdeaDTO> executeTask() throws Exception {
        // findIdeasRequestDTO is only set through the setter, so it is null unless
        // setFindIdeasRequestDTO was called before execution.
        return SyncIdeasManager.findIdeas(context, featureId, findIdeasRequestDTO);
    }
}
