/* Stand-in for the game's native library (libgame.so: the game and the cocos2d-x engine core),
 * which is not rebuilt here. It only lets System.loadLibrary("game") succeed. */
int game_stand_in;
