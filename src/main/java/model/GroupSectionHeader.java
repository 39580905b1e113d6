package model;

/**
 * The header row that starts a group section.
 */
public class GroupSectionHeader extends GroupSection {
}
