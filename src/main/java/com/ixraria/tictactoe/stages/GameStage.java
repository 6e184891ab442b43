/*
 * Holds the actors of the game screen in separate fields and rebuilds the stage's root group from
 * them on demand. Callers fill the fields through the setters, then call updateActors, which
 * clears the root and re-adds every non-null actor in a fixed layering order. The game-over flag
 * and the back dialog act as locks: while either is set, updateActors leaves the current children
 * alone, so whatever is on screen then stays there.
 */
package com.ixraria.tictactoe.stages;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ixraria.tictactoe.models.Cell;
import com.ixraria.tictactoe.models.SpriteActor;

import java.util.List;
import java.util.Map;

import net.dermetfan.utils.Pair;

/**
 * Game screen stage
 */
public class GameStage extends Stage {

    /**
     * While true, updateActors does not rebuild the root; it starts false and changes only through
     * setGameOver.
     */
    private boolean isGameOver = false;
    private List<SpriteActor> boardLines;
    /**
     * Cells keyed by a pair of integers; updateActors adds them in the map's own iteration order,
     * so their relative drawing order depends on the map implementation passed in.
     */
    private Map<Pair<Integer, Integer>, Cell> positionToCellMap;
    private Dialog backDialog;
    private Button backButton;
    private Button settingsButton;
    private SpriteActor xScorePiece;
    private SpriteActor oScorePiece;
    private Label xNumberWinsLabel;
    private Label oNumberWinsLabel;
    private Label dividerLabel;

    public GameStage() {
        super();
    }

    public GameStage(Viewport viewport, Batch batch) {
        super(viewport, batch);
    }

    /**
     * Rebuilds the root from the fields only when no back dialog is set and the game is not over;
     * any null field is skipped, so a partly filled stage still works.
     */
    public void updateActors() {
        Group root = getRoot();

        if (backDialog == null && !isGameOver) {
            // Every child is dropped first, so an actor added elsewhere and not held in a field
            // disappears; the false argument asks scene2d not to unfocus the removed actors.
            root.clearChildren(false);

            // Scene2d draws children in the order they were added, so board lines go underneath,
            // cells over them, and buttons, score pieces and labels on top; touch hits are tested
            // top first.
            if (boardLines != null) {
                for (SpriteActor boardLine : boardLines) {
                    root.addActor(boardLine);
                }
            }
            if (positionToCellMap != null) {
                for(Cell cell : positionToCellMap.values()) {
                    root.addActor(cell);
                }
            }
            if (backButton != null) {
                root.addActor(backButton);
            }
            if (settingsButton != null) {
                root.addActor(settingsButton);
            }
            if (xScorePiece != null) {
                root.addActor(xScorePiece);
            }
            if (oScorePiece != null) {
                root.addActor(oScorePiece);
            }
            if (xNumberWinsLabel != null) {
                root.addActor(xNumberWinsLabel);
            }
            if (oNumberWinsLabel != null) {
                root.addActor(oNumberWinsLabel);
            }
            if (dividerLabel != null) {
                root.addActor(dividerLabel);
            }
        }

        // Hands the same group back to the stage, which also happens when the rebuild was skipped.
        setRoot(root);
    }

    public boolean isGameOver() {
        return isGameOver;
    }

    public void setGameOver(boolean gameOver) {
        isGameOver = gameOver;
    }

    public List<SpriteActor> getBoardLines() {
        return this.boardLines;
    }

    public void setBoardLines(List<SpriteActor> boardLines) {
        this.boardLines = boardLines;
    }

    public Map<Pair<Integer, Integer>, Cell> getPositionToCellMap() {
        return positionToCellMap;
    }

    public void setPositionToCellMap(Map<Pair<Integer, Integer>, Cell> positionToCellMap) {
        this.positionToCellMap = positionToCellMap;
    }

    public Dialog getBackDialog() {
        return backDialog;
    }

    public void setBackDialog(Dialog backDialog) {
        this.backDialog = backDialog;
    }

    public Button getBackButton() {
        return backButton;
    }

    public void setBackButton(Button backButton) {
        this.backButton = backButton;
    }

    public Button getSettingsButton() {
        return settingsButton;
    }

    public void setSettingsButton(Button settingsButton) {
        this.settingsButton = settingsButton;
    }

    public SpriteActor getxScorePiece() {
        return xScorePiece;
    }

    public void setxScorePiece(SpriteActor xScorePiece) {
        this.xScorePiece = xScorePiece;
    }

    public SpriteActor getoScorePiece() {
        return oScorePiece;
    }

    public void setoScorePiece(SpriteActor oScorePiece) {
        this.oScorePiece = oScorePiece;
    }

    public Label getxNumberWinsLabel() {
        return xNumberWinsLabel;
    }

    public void setxNumberWinsLabel(Label xNumberWinsLabel) {
        this.xNumberWinsLabel = xNumberWinsLabel;
    }

    public Label getoNumberWinsLabel() {
        return oNumberWinsLabel;
    }

    public void setoNumberWinsLabel(Label oNumberWinsLabel) {
        this.oNumberWinsLabel = oNumberWinsLabel;
    }

    public Label getDividerLabel() {
        return dividerLabel;
    }

    public void setDividerLabel(Label dividerLabel) {
        this.dividerLabel = dividerLabel;
    }
}
