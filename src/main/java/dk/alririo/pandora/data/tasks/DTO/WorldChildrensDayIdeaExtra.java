/*
 * Plain holder for a name, country and age attached to an idea.
 */
package dk.alririo.pandora.data.tasks.DTO;

public class WorldChildrensDayIdeaExtra {

    public String name;
    public String country;
    public int age;
}
