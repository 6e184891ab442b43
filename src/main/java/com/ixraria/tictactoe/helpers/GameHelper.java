/*
 * Builds the actors for the game board: four solid-colour line sprites for the grid, and one
 * transparent, clickable Cell for each board square. Both methods draw a Pixmap, turn it into a
 * Texture, free the Pixmap, and place the actor using the BOARD_LINES and CELL constants so the
 * cells sit between the lines. createCells reads its grid size from game.board, so that board must
 * exist before it is called.
 */
package com.ixraria.tictactoe.helpers;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.ixraria.tictactoe.TicTacToe;
import com.ixraria.tictactoe.commons.Constants.SCREEN.GAME.BOARD_LINES;
import com.ixraria.tictactoe.commons.Constants.SCREEN.GAME.CELL;
import com.ixraria.tictactoe.models.Cell;
import com.ixraria.tictactoe.models.SpriteActor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.dermetfan.utils.Pair;

public class GameHelper {
  /**
   * Returns four lines in a fixed order: two vertical lines (left, right) and two horizontal lines
   * (bottom, top), each with its own Texture.
   */
  public static List<SpriteActor> createBoardLines(Color color) {
    List<SpriteActor> lines = new ArrayList<>();

    Pixmap pixmap = null;
    int x = 0;
    int y = 0;
    for (int i = 0; i < 4; i++) {
      switch (i) {
        case 0:
          // Cases 0 and 1 are WIDTH wide and LENGTH tall, which makes vertical lines; cases 2 and
          // 3 swap the two sizes to make horizontal lines.
          pixmap = new Pixmap(BOARD_LINES.WIDTH, BOARD_LINES.LENGTH, Pixmap.Format.RGBA8888);
          x = BOARD_LINES.LEFT_X;
          y = BOARD_LINES.LEFT_Y;
          break;
        case 1:
          pixmap = new Pixmap(BOARD_LINES.WIDTH, BOARD_LINES.LENGTH, Pixmap.Format.RGBA8888);
          x = BOARD_LINES.RIGHT_X;
          y = BOARD_LINES.RIGHT_Y;
          break;
        case 2:
          pixmap = new Pixmap(BOARD_LINES.LENGTH, BOARD_LINES.WIDTH, Pixmap.Format.RGBA8888);
          x = BOARD_LINES.BOTTOM_X;
          y = BOARD_LINES.BOTTOM_Y;
          break;
        case 3:
          pixmap = new Pixmap(BOARD_LINES.LENGTH, BOARD_LINES.WIDTH, Pixmap.Format.RGBA8888);
          x = BOARD_LINES.TOP_X;
          y = BOARD_LINES.TOP_Y;
          break;
      }

      pixmap.setColor(color);
      pixmap.fillRectangle(0, 0, pixmap.getWidth(), pixmap.getHeight());
      Sprite sprite = new Sprite(new Texture(pixmap));
      // The Texture keeps its own copy of the pixels, so the Pixmap can be freed straight away.
      pixmap.dispose();

      SpriteActor line = new SpriteActor(sprite);
      line.setPosition(x, y);
      lines.add(line);
    }

    return lines;
  }

  public static Map<Pair<Integer, Integer>, Cell> createCells(TicTacToe game) {
    Map<Pair<Integer, Integer>, Cell> cellsMap = new HashMap<>();

    char[][] board = game.board.getBoard();
    for (int i = 0; i < board.length; i++) {
      for (int j = 0; j < board[i].length; j++) {
        // Cells start fully transparent; their sprite is swapped for the X or O piece when someone
        // plays there.
        Pixmap pixmap = new Pixmap(CELL.LENGTH, CELL.LENGTH, Pixmap.Format.RGBA8888);
        pixmap.setColor(Color.CLEAR);
        pixmap.fillRectangle(0, 0, CELL.LENGTH, CELL.LENGTH);
        Cell cell = new Cell(new Sprite(new Texture(pixmap)));
        pixmap.dispose();
        // Each step in i or j moves one cell plus one line thickness, starting from the bottom
        // line's x and the left line's y; for example, i=1 gives x = BOTTOM_X + CELL.LENGTH +
        // WIDTH, so i runs left to right and j runs bottom to top.
        cell.setPosition((CELL.LENGTH * i) + BOARD_LINES.BOTTOM_X + (BOARD_LINES.WIDTH * i),
            (CELL.LENGTH * j) + BOARD_LINES.LEFT_Y + (BOARD_LINES.WIDTH * j));
        // The grid index is stored separately from the pixel position, so a click can write back
        // into board[i][j].
        cell.setPosition(new Pair<>(i, j));
        cell.addListener(game);

        cellsMap.put(new Pair<>(i, j), cell);
      }
    }

    return cellsMap;
  }
}
