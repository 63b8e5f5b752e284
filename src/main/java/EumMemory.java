/*
 * Default-package entry point that passes its command-line arguments unchanged to Memory.main.
 */
import eum.memory.Memory;

public class EumMemory {
	public static void main(String[] args) {
		Memory.main(args);
	}
}
