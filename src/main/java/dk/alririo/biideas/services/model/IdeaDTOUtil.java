/*
 * Strips the nested creator object from ideas and keeps only its id in a separate field.
 */
package dk.alririo.biideas.services.model;

import java.util.ArrayList;
import java.util.List;

public class IdeaDTOUtil {

    /**
     * Null input yields a new empty list. Otherwise each idea is changed in place and collected in
     * the same order.
     */
    public static List<IdeaDTO> removeObjects(List<IdeaDTO> ideas) {
        List<IdeaDTO> result = new ArrayList<>();
        if (ideas != null) {
            for (IdeaDTO idea : ideas) {
                result.add(removeObjects(idea));
            }
        }
        return result;
    }

    /**
     * A null idea throws NullPointerException. An idea with no creator is returned unchanged.
     */
    public static IdeaDTO removeObjects(IdeaDTO idea) {
        if (idea.getCreatedBy() != null) {
            // The id has to be copied before the creator is cleared, or it would be lost.
            idea.setCreatedById(idea.getCreatedBy().getId());
            idea.setCreatedBy(null);
        }

        return idea;
    }
}
