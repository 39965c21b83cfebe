/*
 * Checks that the computer, as player 1, wins at once, blocks player 2's win, and returns a legal
 * column with every trial move undone.
 */
package com.fenrotia.sprites;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PlayerAITest {

    @Test
    void takesAWinInOneMove() {
        Board board = BoardTest.boardOf("0000000", "0000000", "0000000", "0000000", "2220000", "1110000");
        // Player 1 holds the bottom row's first three cells, so column 3 completes four.
        assertEquals(3, new PlayerAI(board, 6).getAIMove());
    }

    @Test
    void blocksTheHumansWinInOneMove() {
        Board board = BoardTest.boardOf("0000000", "0000000", "0000000", "0000200", "1000200", "1000201");
        // Player 2 has three stacked in column 4 with the top free.
        assertEquals(4, new PlayerAI(board, 6).getAIMove());
    }

    @Test
    void returnsALegalColumnAndLeavesTheBoardAsItWas() {
        Board board = BoardTest.boardOf(BoardTest.NO_FOUR);
        for (int row = 0; row < 6; row++)
            board.board[row][1] = board.board[row][5] = board.board[row][6] = 0;
        byte[][] before = BoardTest.copy(board);

        int col = new PlayerAI(board, 8).getAIMove();

        assertTrue(col == 1 || col == 5 || col == 6, "column " + col);
        assertArrayEquals(before, board.board);
    }
}
